/*
 * Holds small helpers used across the communication module. It resolves view names from the theme
 * stored in the HTTP session, pulls digits out of text, makes random uppercase codes, and hands
 * out the base URL bean and the sender email read from the Spring environment.
 */
package com.vallario.communication.service.impl;

import com.vallario.communication.service.ICommUtilityService;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class CommUtilityServiceImpl implements ICommUtilityService {

	private static final Logger LOGGER = LoggerFactory.getLogger(CommUtilityServiceImpl.class);

	/**
	 * Filled from a String bean in the Spring context rather than from a property.
	 */
	@Autowired
	private String baseUrl;

	@Autowired
	private Environment env;

	public String getViewResolverName(HttpServletRequest request,String name){
		String themeName=(String)request.getSession().getAttribute("themeName");
		// With no theme in the session the default folder is used: name "list" gives
		// "gradient/communication/list", while theme "dark" gives "dark/list".
		if(StringUtils.isEmpty(themeName)) {
			return "gradient/communication/"+name;
		}else {
			return themeName+"/"+name;
		}
	}
	
	public int convertStringToInt(String str) {
		if(StringUtils.isNotEmpty(str)) {
			// Every non-digit is removed, so "-12a3" becomes 123 and the sign is lost; a digit
			// string too large for int fails to parse, is logged, and yields 0.
			String strTemp = str.replaceAll("[^0-9]", "");
			if (strTemp.length()>0) {  
				int intValue=0;
				try {
					intValue=Integer.parseInt(strTemp);
				}catch(NumberFormatException ex) {
					LOGGER.error("NumberFormatException for String "+strTemp);
				}
				return intValue;
			}  
		}  
		return 0;
	}
	
	public String generateNumber(int numberLength,boolean isAlphabet,boolean isNumeric) {
		// The case change touches only letters; digits are returned unchanged.
		return RandomStringUtils.random(numberLength, isAlphabet, isNumeric).toUpperCase();
	}

	public String getBaseUrl() {
		return baseUrl;
	}
	
	public String getEmailSenderId() {
		// Falls back to a built-in default address when the sender.email property is missing or
		// empty.
		String senderEmailId = env.getProperty("sender.email");
		if(StringUtils.isEmpty(senderEmailId)){
			return "support@mailer.example";
		}
		return senderEmailId;
	}
	
}
