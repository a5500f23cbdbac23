// Stand-in for a game mob the mod excludes.
package net.minecraft;

public class class_1528 extends class_1309 {}
