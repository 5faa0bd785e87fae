// Stand-in for the Vungle SDK's platform callback (told when the advertising id is known); no SDK.
package callbacks;

public interface PlatformCallback {
}
