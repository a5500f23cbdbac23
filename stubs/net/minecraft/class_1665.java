// Stand-in for the game's arrow. One lodged in a block keeps its velocity and does not fall.
package net.minecraft;

public class class_1665 extends class_1676 {
    public boolean inGround;

    @Override
    public void tick() {
        super.tick();
        if (!inGround) fall(0.05);
    }
}
