package com.opencms.rpc.api;

/** Replacement for the content service's comment API (handle commentApi): nothing calls one. */
public interface CommentApi {
}
