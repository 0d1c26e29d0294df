/*
 * Issues a token for a device in exchange for an API key, through one GET endpoint that leaves key
 * checking and token creation to IJWTTokenCommunicationService. It is the only handler in this
 * document that does not call validateToken.
 */
package com.vallario.communication.web.rest.controller;

import com.vallario.communication.common.utility.constant.RestWebServiceErrConstants;
import com.vallario.communication.service.IJWTTokenCommunicationService;
import com.vallario.communication.web.dto.TokenCommunication;
import com.vallario.communication.web.dto.WebServiceResponseCommunicationDTO;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/webservices/jwt/communication")
public class JwtTokenCommunicationRestController extends RestWebCommunicationServiceController {
	/**
	 * Checks the API key and creates tokens; it is called only after both headers are found
	 * non-empty.
	 */
	@Autowired
	private IJWTTokenCommunicationService jwtTokenCommunicationService;
@RequestMapping(value = "/generateToken", method = RequestMethod.GET)
public ResponseEntity<WebServiceResponseCommunicationDTO> generateJWTToken(@RequestHeader("deviceId") String deviceId,
	@RequestHeader("apiKey") String apiKey)throws Exception {
WebServiceResponseCommunicationDTO webServiceResponse = new WebServiceResponseCommunicationDTO("");
	
	
	 // Spring rejects a request that lacks either header, so these checks catch headers sent
	 // empty. Because && short-circuits, isValidRequest runs only when both values are non-empty.
	 if (StringUtils.isNotEmpty(deviceId) && StringUtils.isNotEmpty(apiKey) && jwtTokenCommunicationService.isValidRequest(apiKey)) {
		 String token = jwtTokenCommunicationService.generateToken(deviceId);
		 // An empty or null token from the service falls through to the failure response rather
		 // than being sent back to the client.
		 if(StringUtils.isNotEmpty(token)) {
			 return ResponseEntity.ok(setWebServieResponse(webServiceResponse, "",
						new TokenCommunication(token), "success".toUpperCase()));
		 }
	 }
	 // Sent with HTTP 200 and an empty message string; TOKEN_ERR_MSG sits in the payload position,
	 // where success puts the TokenCommunication.
	 return ResponseEntity.status(HttpStatus.OK).body(
				setWebServieResponse(webServiceResponse,"", RestWebServiceErrConstants.TOKEN_ERR_MSG, 
				 "failure".toUpperCase()));
}
}
