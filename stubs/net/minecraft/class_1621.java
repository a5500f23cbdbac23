// Stand-in for the game's slime.
package net.minecraft;

public class class_1621 extends class_1309 {}
