package com.vallario.communication.service.impl;

import com.vallario.communication.common.constant.CommConstants;
import com.vallario.communication.service.ICommunicationLogService;
import com.vallario.communication.service.ISMSService;
import com.vallario.communication.web.dto.CommunicationLogDTO;
import com.vallario.communication.web.dto.SMSSenderDTO;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * Sends one SMS by posting form-encoded fields to the URL in sms.notification.url, then records
 * the gateway's reply in the communication log.
 */
@Service
@PropertySource(value = { "classpath:app.properties" })
public class SMSServiceImpl implements ISMSService {

	/**
	 * The Constant LOGGER.
	 */
	private static final Logger LOGGER = LoggerFactory
			.getLogger(SMSServiceImpl.class);

	/**
	 * Spring Environment object.
	 */
	@Autowired
	private Environment env;

	/** The communication log service. */
	@Autowired
	private ICommunicationLogService communicationLogService;

	/**
	 * Send sms.
	 *
	 * @param smsSenderDTO the sms sender dto
	 * @param communicationLog the communication log
	 * @param communicatonLogId the communication log id
	 * @return true, if successful
	 */
	@Override
	public boolean sendSMS(SMSSenderDTO smsSenderDTO,
			CommunicationLogDTO communicationLog,int communicatonLogId) {
		
		// Credentials, dlr, type and source come from properties and overwrite any values the
		// caller set on the DTO. Destination and message template stay as the caller supplied
		// them.
		SMSSenderDTO smsSender = getsmsConfigrationData(smsSenderDTO);

		try {

			// Get the URL to of the server side script
			URL sendUrl = new URL(env.getProperty("sms.notification.url"));

			// Open a connection to that URL
			HttpURLConnection httpConnection = (HttpURLConnection) sendUrl
					.openConnection();

			// Indicate that we want to write to the HTTP request body
			httpConnection.setRequestMethod("POST");
			httpConnection.setDoInput(true);
			httpConnection.setDoOutput(true);
			httpConnection.setUseCaches(false);

			httpConnection.connect();

			// write the HTTP request to the server
			DataOutputStream dataStreamToServer = new DataOutputStream(
					httpConnection.getOutputStream());

			// Each value is URL-encoded as UTF-8. HTML is stripped from the template: each run of
			// tags, with only whitespace between them, becomes one space. For example, "Hi<br/>
			// <b>Sam</b>" becomes "Hi Sam ".
			dataStreamToServer
					.writeBytes("username=" + URLEncoder.encode(smsSender.getUserName(), "UTF-8")
							+ "&password=" + URLEncoder.encode(smsSender.getPassword(), "UTF-8")
							+ "&dlr=" + URLEncoder.encode(smsSender.getDlr(), "UTF-8")
							+ "&type=" + URLEncoder.encode(smsSender.getType(), "UTF-8")
							+ "&destination=" + URLEncoder.encode(smsSender.getDestination(), "UTF-8")
							+ "&source=" + URLEncoder.encode(smsSender.getSource(), "UTF-8")
							+ "&message=" + URLEncoder.encode(
									smsSender.getMsgTemplate().replaceAll("(?s)<[^>]*>(\\s*<[^>]*>)*", " "),"UTF-8"));

			dataStreamToServer.flush();
			dataStreamToServer.close();

			// Read the response from the HTTP response body
			BufferedReader dataStreamFromUrl = new BufferedReader(
					new InputStreamReader(httpConnection.getInputStream()));

			String dataBuffer = "";

			StringBuffer buffer = new StringBuffer();

			// readLine drops line breaks, so a multi-line reply is joined with no separator before
			// its first four characters are checked.
			while ((dataBuffer = dataStreamFromUrl.readLine()) != null) {

				buffer.append(dataBuffer);

			}

			// A reply shorter than four characters throws here. That goes to the catch, returns
			// false and leaves the log untouched.
			if (buffer.substring(0, 4).equals(CommConstants.SUCCESS_RESPONCE)) {
				updateCommunicationLogStatus(buffer, communicationLog,communicatonLogId);
				dataStreamFromUrl.close();
				return true;
			} else {
				dataStreamFromUrl.close();
				updateCommunicationLogStatus(buffer, communicationLog,communicatonLogId);
				return false;
			}
		} catch (Exception e) {

			// Any failure ends here, including a property that is null when encoded. The log is
			// not updated and the caller only sees false.
			LOGGER.error("Error in send Sms => " + e.getMessage());

			return false;
		}
	}

	/**
	 * Update communication log status.
	 *
	 * @param buffer the buffer
	 * @param communicationLog the communication log
	 * @param communicatonLogId the communication log id
	 * @return the int
	 */
	private int updateCommunicationLogStatus(StringBuffer buffer,
			CommunicationLogDTO communicationLog,int communicatonLogId) {

		// The id argument overwrites whatever id the DTO already held.
		communicationLog.setId(communicatonLogId);
		int count=0;

		if (buffer.substring(0, 4).equals(CommConstants.SUCCESS_RESPONCE)) {
			communicationLog.setResponse(buffer.substring(0, 4));
			// The reference id is everything from index 18 of the joined reply. A successful reply
			// shorter than 18 characters throws.
			communicationLog.setReferenceId(buffer.substring(18));

			count =communicationLogService.updateCommunicationLogStatus(communicationLog);
			
		} else {
			communicationLog.setResponse(buffer.substring(0, 4));
			count =communicationLogService.updateCommunicationLogStatus(communicationLog);
		}
		
		// The service's count is returned, but sendSMS ignores it.
		return count;
	}

	/**
	 * get sms configuration data from properties file
	 *
	 * @param smsSenderDTO
	 *            objects with configaration Params
	 * @return sms Sender object.
	 */
	private SMSSenderDTO getsmsConfigrationData(SMSSenderDTO smsSenderDTO) {

		smsSenderDTO.setNotificationUrl(env.getProperty("sms.notification.url"));
		smsSenderDTO.setUserName(env.getProperty("sms.user.name"));
		smsSenderDTO.setPassword(env.getProperty("sms.password"));
		smsSenderDTO.setDlr(env.getProperty("sms.dlr"));
		smsSenderDTO.setType(env.getProperty("sms.type"));
		smsSenderDTO.setSource(env.getProperty("sms.source"));

		return smsSenderDTO;
	}
}
