// Stand-in for a class of AndroidX appcompat (an AAR, which Maven puts on no class path): only the type App names.
package androidx.appcompat.app;

public class f {

    public static class a {
    }
}
