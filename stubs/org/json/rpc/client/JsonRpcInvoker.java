package org.json.rpc.client;

import com.googlecode.jsonrpc4j.JsonRpcHttpClient;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Replacement for the JSON-RPC client's invoker, handing on to jsonrpc4j: each call of the
 * proxy calls "handle.method" with its arguments and returns the typed result.
 */
public class JsonRpcInvoker {
	@SuppressWarnings("unchecked")
	public <T> T get(HttpJsonRpcClientTransport transport, final String handle, Class<T> cls) {
		final JsonRpcHttpClient client = new JsonRpcHttpClient(transport.url);
		return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[] { cls }, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				return client.invoke(handle + "." + method.getName(), args, method.getGenericReturnType());
			}
		});
	}
}
