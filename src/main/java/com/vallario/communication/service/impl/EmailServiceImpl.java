/*
 * Builds and sends one MIME email from an EmailSenderDTO with the injected JavaMailSenderImpl. It
 * sets the sender, recipients, subject and body, adds any CC addresses, attaches a file read fully
 * from disk when both a name and a path are given, and reports success as a boolean. Missing or
 * unreadable attachment files do not stop the send: the read helper logs and returns what it
 * managed to read.
 */
package com.vallario.communication.service.impl;

import com.vallario.communication.service.IEmailService;
import com.vallario.communication.web.dto.EmailSenderDTO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Service;

@Service
public class EmailServiceImpl implements IEmailService {

	private static final Logger LOGGER = LoggerFactory.getLogger(EmailServiceImpl.class);
	
	@Autowired
	private JavaMailSenderImpl mailSender;
	
	public boolean sendEmail(EmailSenderDTO emailSender) {
		MimeMessage message = mailSender.createMimeMessage();
		try {
			// Passing true makes the message multipart, which addAttachment requires.
			MimeMessageHelper helper = new MimeMessageHelper(message, true);
			helper.setFrom(emailSender.getFrom());
			helper.setTo(emailSender.getTo());
			helper.setSubject(emailSender.getSubject());
			// isHTML decides whether the body is sent as HTML or plain text.
			helper.setText(emailSender.getMsgBody(), emailSender.isHTML());
		
			// CC is optional; a null or empty array adds no CC addresses.
			if (emailSender.getCc() != null && emailSender.getCc().length > 0) {
				for (String ccAddress : emailSender.getCc()) {
					helper.addCc(ccAddress);
				}
			}

			// An attachment needs both a name and a path; the file is loaded into memory before it
			// is added.
			if (StringUtils.isNotEmpty(emailSender.getFileName()) && StringUtils.isNotEmpty(emailSender.getFilePath())) {
					helper.addAttachment(emailSender.getFileName(),new ByteArrayResource(getFileArray(emailSender.getFilePath())));
			}

			mailSender.send(message);
			return true;
		} catch (MessagingException e) {
			// Only MessagingException is caught here; send reports mail failures as Spring's
			// unchecked MailException, which reaches the caller.
			LOGGER.error("Error in send mail => " + e.getMessage());
		}
		return false;
	}
	
	/**
	 * Reads the file in 4096-byte chunks; on any error it logs and returns the bytes read so far,
	 * possibly none, so the attachment may be empty or partial.
	 */
	private byte[] getFileArray(String filePath) {
		InputStream is = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			is = new FileInputStream(new File(filePath));
			int size = 0;
			byte[] tmp = new byte[4096];
			while ((size = is.read(tmp)) != -1) {
				bos.write(tmp, 0, size);
			}
		} catch (Exception e) {
			LOGGER.error("Error in read mail file attachment => " + e.getMessage());
		} finally {
			// Runs in finally so the stream is closed on success and on error alike.
			closeResource(is);
		}
		return bos.toByteArray();
	}
	
	/**
	 * A null stream, left when opening the file failed, is skipped; errors on close are logged and
	 * swallowed so they don't change the result.
	 */
	private void closeResource(InputStream is) {
		try {
			if (is != null) {
				is.close();
			}
		} catch (Exception e) {
			LOGGER.error("Error in close resource in Java mail attachment");
		}

	}
}
