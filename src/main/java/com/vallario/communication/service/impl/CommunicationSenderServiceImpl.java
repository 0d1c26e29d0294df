/*
 * Delivers a template's message by choosing a channel from the template's medium name. For email
 * it builds an EmailSenderDTO with split recipients, the template name as subject, an HTML body
 * and the configured sender; for SMS it builds an SMSSenderDTO and also passes the log entry and
 * its id. Each path returns the channel service's boolean result, and any other medium returns
 * false.
 */
package com.vallario.communication.service.impl;

import com.vallario.communication.service.ICommUtilityService;
import com.vallario.communication.service.ICommunicationSenderService;
import com.vallario.communication.service.IEmailService;
import com.vallario.communication.service.ISMSService;
import com.vallario.communication.web.dto.CommunicationLogDTO;
import com.vallario.communication.web.dto.CommunicationTemplateDTO;
import com.vallario.communication.web.dto.EmailSenderDTO;
import com.vallario.communication.web.dto.SMSSenderDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommunicationSenderServiceImpl  implements ICommunicationSenderService {

	@Autowired
	private IEmailService emailService;
	
	@Autowired
	private ICommUtilityService commUtilityService;
	
	@Autowired
	private ISMSService smsService;
	
	public boolean sendCommunicationNotication(CommunicationTemplateDTO communicationTemplate, CommunicationLogDTO communicationLog,int communicatonLogId) {
		
		// A null medium name throws NullPointerException; matching is exact and case-sensitive, so
		// "email" falls through to false.
		switch (communicationTemplate.getMediumName()) {
		case "Email":
			return emailService.sendEmail(getEmailSenderObject(communicationTemplate));
		case "SMS":
			// Only the SMS path receives the log entry and its id.
			return smsService.sendSMS(getSmsSenderObject(communicationTemplate),communicationLog,communicatonLogId);
		case "Push Notification":
			// push notifications are not sent
			return false;
		}
		// Any medium name not listed above also reports failure.
		return false;
	}

	private EmailSenderDTO getEmailSenderObject(CommunicationTemplateDTO communicationTemplate) {
		EmailSenderDTO emailSender = new EmailSenderDTO();
		// contactIds is split on commas without trimming: "a@x,b@y" gives two recipients, and a
		// space after a comma stays in the address.
		emailSender.setTo(communicationTemplate.getContactIds().split(","));
		// The template name becomes the subject, and the body is always marked as HTML.
		emailSender.setSubject(communicationTemplate.getTemplateName());
		emailSender.setMsgBody(communicationTemplate.getMsgTemplate());
		emailSender.setHTML(true);
		// Uses the sender.email property, or the built-in default when it is unset.
		emailSender.setFrom(commUtilityService.getEmailSenderId());
		return emailSender;
	}

	private SMSSenderDTO getSmsSenderObject(CommunicationTemplateDTO communicationTemplate) {
		SMSSenderDTO smsSender = new SMSSenderDTO();
		// The whole comma-separated contact string is passed unsplit, so splitting is left to the
		// SMS service.
		smsSender.setDestination(communicationTemplate.getContactIds());
		smsSender.setMsgTemplate(communicationTemplate.getMsgTemplate());
		return smsSender;
	}
}
