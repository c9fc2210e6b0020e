package com.opencms.rpc.api;

import com.opencms.rpc.entity.ContentForTag;

import java.util.List;

/** Replacement for the content service's article API (handle contentApi). */
public interface ContentForTagApi {
	List<ContentForTag> getContents(int channelId);
}
