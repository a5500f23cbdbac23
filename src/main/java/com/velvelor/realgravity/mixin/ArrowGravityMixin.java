package com.velvelor.realgravity.mixin;

import com.velvelor.realgravity.RealGravityConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1665;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public abstract class ArrowGravityMixin {
    @Shadow protected boolean inGround;

    /**
     * Runs after the whole tick. EntityGravityMixin returns early for class_1665, so this is the
     * only add-back these entities get.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void realgravity$adjustArrowG(CallbackInfo ci) {
        class_1297 self = (class_1297) (Object) this;

        // In any of these states there is no add-back, the same as in the entity mixin. A lodged arrow
        // does not fall, so it gets none either.
        if (self.method_5740() || self.method_5869() || self.method_5799() || self.method_5771() || inGround) return;

        double vanillaG = 0.05;
        // 0.05 × (1 − 0.5) = 0.025 is added to vertical velocity each tick.
        double addBack = vanillaG * (1.0 - RealGravityConfig.GRAVITY_SCALE_ARROWS); // Keeps our tuned arrow value

        class_243 vel = self.method_18798();

        self.method_18800(vel.field_1352, vel.field_1351 + addBack, vel.field_1350);
    }
}
