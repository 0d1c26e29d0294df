/*
 * Declares the entry point that processes pending communication events.
 */
package com.vallario.communication.service;

public interface ICommunicatonHandlerService {
	
	public void handleCommunicationEvent();

}
