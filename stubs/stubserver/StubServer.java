package stubserver;

import com.by.baseapps.entity.ChannelEntity;
import com.by.piwigo.dao.ImageDao;
import com.by.piwigo.entity.Image;
import com.by.piwigo.rpc.ImageRpc;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.googlecode.jsonrpc4j.JsonRpcMultiServer;
import com.opencms.rpc.api.ChannelApi;
import com.opencms.rpc.api.ContentForTagApi;
import com.opencms.rpc.entity.ContentForTag;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the app's servers, on this machine: JSON-RPC (imageDao, channelApi, contentApi)
 * at http://127.0.0.1:8080/ipiwigo/v1 and image files at http://127.0.0.1:8999/piwigo/, all
 * from a data folder (stubs/data: cms.json and piwigo/CATEGORY/ images).
 * Start: java -cp CLASSPATH stubserver.StubServer [data folder]
 */
public class StubServer implements ImageDao, ChannelApi, ContentForTagApi {
	private final File data;
	private final JsonNode cms;
	private final ObjectMapper mapper = new ObjectMapper();

	StubServer(File data) throws IOException {
		this.data = data;
		cms = mapper.readTree(new File(data, "cms.json"));
	}

	public static void main(String[] args) throws IOException {
		start(new File(args.length > 0 ? args[0] : "stubs/data"));
	}

	/** Starts both servers; returns quietly when they already run. */
	public static void start(final File data) throws IOException {
		final JsonRpcMultiServer rpc = new JsonRpcMultiServer();
		StubServer stub = new StubServer(data);
		rpc.addService("imageDao", stub, ImageDao.class);
		rpc.addService("channelApi", stub, ChannelApi.class);
		rpc.addService("contentApi", stub, ContentForTagApi.class);
		HttpServer api, files;
		try {
			api = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
		} catch (BindException e) {
			return;
		}
		files = HttpServer.create(new InetSocketAddress("127.0.0.1", 8999), 0);
		api.createContext("/ipiwigo/v1", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				ex.getResponseHeaders().set("Content-Type", "application/json");
				ex.sendResponseHeaders(200, 0);
				try (OutputStream out = ex.getResponseBody()) {
					rpc.handleRequest(ex.getRequestBody(), out);
				}
			}
		});
		files.createContext("/piwigo/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				File f = new File(data, ex.getRequestURI().getPath());
				byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
				ex.sendResponseHeaders(f.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
				ex.getResponseBody().write(body);
				ex.close();
			}
		});
		api.start();
		files.start();
	}

	@Override
	public ImageRpc findImagesByCategory(int categoryId, int pageSize, int page) {
		String[] names = new File(data, "piwigo/" + categoryId).list();
		List<Image> images = new ArrayList<Image>();
		if (names != null) {
			Arrays.sort(names);
			for (int i = page * pageSize; i < names.length && i < (page + 1) * pageSize; i++) {
				Image image = new Image();
				image.setPath(categoryId + "/" + names[i]);
				images.add(image);
			}
		}
		ImageRpc rpc = new ImageRpc();
		rpc.setDatas(images);
		return rpc;
	}

	@Override
	public List<ChannelEntity> getChannels() {
		List<ChannelEntity> list = new ArrayList<ChannelEntity>();
		for (JsonNode n : cms.get("channels")) {
			list.add(mapper.convertValue(n, ChannelEntity.class));
		}
		return list;
	}

	@Override
	public List<ContentForTag> getContents(int channelId) {
		List<ContentForTag> list = new ArrayList<ContentForTag>();
		for (JsonNode n : cms.get("contents")) {
			if (n.get("channelId").asInt() == channelId) {
				list.add(mapper.convertValue(n, ContentForTag.class));
			}
		}
		return list;
	}
}
