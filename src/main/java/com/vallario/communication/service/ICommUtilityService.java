/*
 * Declares shared helpers: theme-aware view names, lenient string-to-int parsing, random codes,
 * the base URL and the email sender address.
 */
package com.vallario.communication.service;

import javax.servlet.http.HttpServletRequest;

public interface ICommUtilityService {

	public String getViewResolverName(HttpServletRequest request,String name);
	
	public int convertStringToInt(String str);
	
	public String generateNumber(int numberLength,boolean isAlphabet,boolean isNumeric);

	public String getBaseUrl();

	public String getEmailSenderId();
}
