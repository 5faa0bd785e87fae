// Stand-in for the Vungle SDK's ad payload (the parsed ad markup of one placement); no SDK.
package payload;

public class AdPayload {
}
