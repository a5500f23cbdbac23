/*
 * Exposes the entity's horizontalCollision field as a getter, which WaterEdgeClampMixin reads
 * through a cast.
 */
package com.velvelor.realgravity.mixin;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1297.class)
public interface EntityCollisionAccessor {
    @Accessor("horizontalCollision")
    boolean getHorizontalCollision();
}
