package com.velvelor.realgravity;

/**
 * Central place for "how much less gravity?" tweaking.
 */
public final class RealGravityConfig {
    // Gravity scale for LivingEntities
    public static final double GRAVITY_SCALE_LIVING = 0.31;

    // Gravity scale for arrows
    public static final double GRAVITY_SCALE_ARROWS = 0.5;
    // Gravity scale for other entities, kept higher than the scale of living entities
    public static final double GRAVITY_SCALE_OTHERS = 0.61;

    // Jump velocity scales with the square root of the living gravity scale
    public static final float JUMP_SCALE = (float) Math.sqrt(GRAVITY_SCALE_LIVING);

    // Scale the vertical component of knockback, aligning with the jump metrics
    public static final double KNOCKBACK_Y_SCALE = Math.sqrt(GRAVITY_SCALE_LIVING);

    /**
     * Only arrows read their scale live. EntityGravityMixin uses fixed 0.0552 and 0.39, so update
     * those by hand when changing GRAVITY_SCALE_LIVING or GRAVITY_SCALE_OTHERS. JUMP_SCALE is
     * about 0.557.
     */
    private RealGravityConfig() {}
}
