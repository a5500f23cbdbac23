package com.velvelor.realgravity.mixin;

import com.velvelor.realgravity.RealGravityConfig;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class JumpPowerMixin {
    // Scales the jump velocity of every living entity
    @Inject(method = "getJumpVelocity()F", at = @At("RETURN"), cancellable = true)
    private void realgravity$jumpScale(CallbackInfoReturnable<Float> cir) {
        // Runs on vanilla's value, so its multipliers stay. 0.42 × 0.557 ≈ 0.234.
        cir.setReturnValue(cir.getReturnValueF() * RealGravityConfig.JUMP_SCALE);
    }
}
