// Stand-in for a class of AndroidX appcompat (an AAR, which Maven puts on no class path): only what App reads.
package androidx.appcompat.app;

public class e {

    public static f.a c_4 = new f.a();
}
