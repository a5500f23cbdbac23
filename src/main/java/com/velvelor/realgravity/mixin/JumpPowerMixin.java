package com.velvelor.realgravity.mixin;

import com.velvelor.realgravity.RealGravityConfig;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class JumpPowerMixin {
    // Replaces the jump velocity of every living entity with the scaled vanilla value
    @Inject(method = "getJumpVelocity()F", at = @At("HEAD"), cancellable = true)
    private void realgravity$jumpScale(CallbackInfoReturnable<Float> cir) {
        // Setting the return value at HEAD cancels the vanilla body for every class_1309. 0.42 ×
        // 0.557 ≈ 0.234.
        cir.setReturnValue(0.42f * RealGravityConfig.JUMP_SCALE);
    }
}
