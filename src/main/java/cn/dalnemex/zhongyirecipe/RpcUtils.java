/*
 * Factory methods that build JSON-RPC client proxies. Each opens an HTTP transport to the url
 * field and asks JsonRpcInvoker for an object of the requested interface bound to a named remote
 * service. Any failure is printed and null is returned, so callers must check for null, as
 * FirstActivity does.
 */
package cn.dalnemex.zhongyirecipe;

import com.opencms.rpc.api.ChannelApi;
import com.opencms.rpc.api.CommentApi;
import com.opencms.rpc.api.ContentForTagApi;

import java.net.URL;

import org.json.rpc.client.HttpJsonRpcClientTransport;
import org.json.rpc.client.JsonRpcInvoker;

public class RpcUtils {
	static String url="http://media.example:8080/ipiwigo/v1";
	static String url1="http://cms.example:8080/opencms/RpcServlet";
	/**
	 * Generic form: the caller supplies both the service name and the interface, for example
	 * "imageDao" with ImageDao.class.
	 */
	public static <T> T getDao(String serviceName,Class<T> cls) {
		
		T t=null;
		HttpJsonRpcClientTransport transport;
		try {
			transport = new HttpJsonRpcClientTransport(new URL(url));
			JsonRpcInvoker invoker = new JsonRpcInvoker();
			// serviceName picks the remote service bound to the proxy of type cls.
			t = invoker.get(transport, serviceName, cls);
	
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
		
		
	}
	
	/**
	 * Fixed-name variants of getDao for the channel, content and comment services, each with the
	 * same null-on-failure result.
	 */
	public static ChannelApi getChannelApi(){
		ChannelApi t=null;
		HttpJsonRpcClientTransport transport;
		try {
			transport = new HttpJsonRpcClientTransport(new URL(url));
			JsonRpcInvoker invoker = new JsonRpcInvoker();
			t = invoker.get(transport, "channelApi", ChannelApi.class);
	
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}
	public static ContentForTagApi getContentApi(){
		ContentForTagApi t=null;
		HttpJsonRpcClientTransport transport;
		try {
			transport = new HttpJsonRpcClientTransport(new URL(url));
			JsonRpcInvoker invoker = new JsonRpcInvoker();
			t = invoker.get(transport, "contentApi", ContentForTagApi.class);
	
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}
	public static CommentApi getCommentApi(){
		CommentApi t=null;
		HttpJsonRpcClientTransport transport;
		try {
			transport = new HttpJsonRpcClientTransport(new URL(url));
			JsonRpcInvoker invoker = new JsonRpcInvoker();
			t = invoker.get(transport, "commentApi", CommentApi.class);
	
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}
	
}
