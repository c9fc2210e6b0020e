package com.opencms.rpc.api;

import com.by.baseapps.entity.ChannelEntity;

import java.util.List;

/** Replacement for the content service's channel API (handle channelApi). */
public interface ChannelApi {
	List<ChannelEntity> getChannels();
}
