/*
 * Declares sending one email described by an EmailSenderDTO, returning success.
 */
package com.vallario.communication.service;

import com.vallario.communication.web.dto.EmailSenderDTO;

public interface IEmailService {

	public boolean sendEmail(EmailSenderDTO emailSender);
}
