package org.json.rpc.client;

import java.net.URL;

/** Replacement for the JSON-RPC client's HTTP transport: the service URL. */
public class HttpJsonRpcClientTransport {
	final URL url;

	public HttpJsonRpcClientTransport(URL url) {
		this.url = url;
	}
}
