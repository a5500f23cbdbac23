/*
 * Caps upward field_1351 velocity at 0.06 for a class_1309 that touches water while colliding
 * horizontally, or that stopped touching water this tick. The water state is captured at the start
 * of tickMovement and compared with the state after travel. The check relies on travel running
 * inside that same tickMovement call.
 */
package com.velvelor.realgravity.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class WaterEdgeClampMixin {
    @Unique
    private static final double RG_MAX_EXIT_VY = 0.06;
    @Unique
    private boolean rg$wasTouchingWater;

    @Inject(method = "tickMovement", at = @At("HEAD"))
    private void rg$captureWater(CallbackInfo ci) {
        class_1297 self = (class_1297)(Object)this;
        rg$wasTouchingWater = self.method_5799();
    }

    @Inject(method = "travel", at = @At("TAIL"))
    private void rg$clampWaterLedge(class_243 input, CallbackInfo ci) {
        class_1297 e = (class_1297)(Object)this;
        boolean inWater = e.method_5799();
        boolean leftWaterThisTick = rg$wasTouchingWater && !inWater;

        boolean wallBoost = ((EntityCollisionAccessor)e).getHorizontalCollision();

        if ((inWater && wallBoost) || leftWaterThisTick) {
            class_243 vel = e.method_18798();
            // Only values above the cap change, e.g. 0.3 becomes 0.06; smaller or downward values
            // are kept, and the other two components are copied.
            if (vel.field_1351 > RG_MAX_EXIT_VY) {
                e.method_18800(vel.field_1352, RG_MAX_EXIT_VY, vel.field_1350);
            }
        }
    }
}
