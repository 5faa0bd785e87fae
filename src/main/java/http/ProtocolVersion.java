/*
 * Maps each protocol to its negotiation string; toString returns that string, so HTTP_2 prints as
 * h2 and HTTP_1_1 as http/1.1.
 */
package http;

/**
 * The protocols an HTTP connection can speak, each with the name used in protocol negotiation.
 */
public enum ProtocolVersion {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    HTTP_2("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),
    QUIC("quic");

    public final String protocolName;

    ProtocolVersion(String protocolName) {
        this.protocolName = protocolName;
    }

    @Override
    public String toString() {
        return protocolName;
    }
}
