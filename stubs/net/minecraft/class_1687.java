// Stand-in for a game projectile the mod excludes.
package net.minecraft;

public class class_1687 extends class_1676 {}
