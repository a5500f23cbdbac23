// Stand-in for a game mob the mod excludes.
package net.minecraft;

public class class_1545 extends class_1309 {}
