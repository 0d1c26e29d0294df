package com.vallario.communication.common.constant;

public class CommConstants {

	// response code of the SMS gateway for a message it accepted
	public static final String SUCCESS_RESPONCE = "1701";

	// communication log status
	public static final String STATUS_PENDING = "Pending";
	public static final String STATUS_SENT = "Sent";
	public static final String STATUS_FAILED = "Failed";
}
