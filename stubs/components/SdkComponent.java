// Stand-in for the Vungle SDK's component holder used while the SDK starts; no SDK.
package components;

public interface SdkComponent {
}
