// Stand-in for the game's arrow.
package net.minecraft;

public class class_1665 extends class_1676 {
    @Override
    public void tick() {
        super.tick();
        fall(0.05);
    }
}
