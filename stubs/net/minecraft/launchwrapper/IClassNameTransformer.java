// Stand-in for the old launcher's name transformer.
package net.minecraft.launchwrapper;

public interface IClassNameTransformer { String unmapClassName(String name); }
