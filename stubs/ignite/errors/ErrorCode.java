// Stand-in for the IronSource Ignite SDK's error codes; no SDK.
package ignite.errors;

public enum ErrorCode {
    ONE_DT_GENERAL_ERROR
}
