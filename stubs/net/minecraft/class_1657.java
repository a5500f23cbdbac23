// Stand-in for the game's player.
package net.minecraft;

/**
 * Spectator is a plain field here; the game derives it from game mode.
 */
public class class_1657 extends class_1309 {
    public boolean spectator;
    public final Abilities abilities = new Abilities();

    public boolean method_7325() { return spectator; }
    public Abilities method_31549() { return abilities; }

    public static class Abilities {
        public boolean field_7479;
    }
}
