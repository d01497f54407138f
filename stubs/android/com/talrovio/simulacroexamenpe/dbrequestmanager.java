/*
 * Replacement for the remote-database client library class (outside code that can't be had): it sends
 * named commands to the database server over HTTP as serialized records and reads back main._dbresult.
 * The system property rdc.url, when set, takes the place of the server address that the app gives.
 */
package com.talrovio.simulacroexamenpe;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.RecordSerializer;
import anywheresoftware.b4a.objects.collections.List;

import java.util.LinkedHashMap;

public class dbrequestmanager {
	private BA ba;
	private Object target;
	private String link;

	public String _initialize(BA ba, Object target, String serverUrl) {
		this.ba = ba;
		this.target = target;
		link = System.getProperty("rdc.url", serverUrl);
		return "";
	}

	private httpjob send(String method, Object commands, int limit, Object tag) throws Exception {
		LinkedHashMap<Object, Object> request = new LinkedHashMap<Object, Object>();
		request.put("method", method);
		request.put("commands", commands);
		request.put("limit", limit);
		httpjob j = new httpjob();
		j._initialize(ba, "DBRequest", target);
		j._tag = tag;
		j._postbytes(link, RecordSerializer.toBytes(request));
		return j;
	}

	/** Runs one select; the rows come back through _handlejobasync. */
	public httpjob _executequery(main._dbcommand command, int limit, Object tag) throws Exception {
		return send("query", new Object[] {command}, limit, tag);
	}

	/** Runs several commands in one transaction; each row of the result holds one command's count. */
	public httpjob _executebatch(List commands, Object tag) throws Exception {
		return send("batch", commands.getObject().toArray(), 0, tag);
	}

	/** Reads the job's answer, then raises <eventName>_result(result) on the target, sent by this manager. */
	public void _handlejobasync(httpjob job, String eventName) throws Exception {
		final main._dbresult result = (main._dbresult) RecordSerializer.fromBytes(job._getbytes());
		result.Tag = job._tag;
		final String event = eventName + "_result";
		BA.post(new Runnable() {
			public void run() {
				ba.raiseEvent(dbrequestmanager.this, event, result);
			}
		}, 0);
	}
}
