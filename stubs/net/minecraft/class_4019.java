// Stand-in for the game's fox.
package net.minecraft;

public class class_4019 extends class_1309 {}
