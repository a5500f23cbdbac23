// Stand-in for the game's dropped item.
package net.minecraft;

public class class_1542 extends class_1297 {
    @Override
    public void tick() {
        super.tick();
        fall(0.04);
    }
}
