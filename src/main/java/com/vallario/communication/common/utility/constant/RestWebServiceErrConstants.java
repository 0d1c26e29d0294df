/*
 * Holds the fixed user-facing message strings for the REST layer: two token messages, one shared
 * validation message, and three parallel groups for communication languages, media and templates.
 * Each group covers the same six outcomes: update error, update success, added, already exists,
 * delete success and delete error. A new entity type can follow the same block pattern.
 */
package com.vallario.communication.common.utility.constant;

public class RestWebServiceErrConstants {
	
	/**
	 * Message for a token that could not be created; the next constant covers a token that was
	 * presented but rejected.
	 */
	public static final String TOKEN_ERR_MSG = "Unable to Create Token. Please try Again";
	public static final String INVALID_TOKEN_ERR_MSG = "Invalid Token. Please try Again";
	


	//Communication Language
	public static final String COMMUNICATION_LANGUAGE_UPDATE_ERROR = "Error in Update communication Language";
	public static final String COMMUNICATION_LANGUAGE_UPDATE_SUCCESS = "communication Language Updated Successfully";
	public static final String COMMUNICATION_LANGUAGE_ADDED = "communication Language Added Successfully";
	public static final String COMMUNICATION_LANGUAGE_ALREADY_EXISTS = "communication Language Aready Exist";
	/**
	 * This is declared as Object rather than String, as are the other two delete-success messages,
	 * so code that needs a String must cast it.
	 */
	public static final Object COMMUNICATION_LANGUAGE_DELETE_SUCCESS = "communication Language Deleted Successfully.";
	public static final String COMMUNICATION_LANGUAGE_DELETE_ERROR = "Error in Delete communication Language";

	
	//Communication Medium
	public static final String COMMUNICATION_MEDIUM_UPDATE_ERROR = "Error in Update communication Medium";
	public static final String COMMUNICATION_MEDIUM_UPDATE_SUCCESS = "communication Medium Updated Successfully";
	public static final String COMMUNICATION_MEDIUM_ADDED = "communication Medium Added Successfully";
	public static final String COMMUNICATION_MEDIUM_ALREADY_EXISTS = "communication Medium Aready Exist";
	public static final Object COMMUNICATION_MEDIUM_DELETE_SUCCESS = "communication Medium Deleted Successfully.";
	public static final String COMMUNICATION_MEDIUM_DELETE_ERROR = "Error in Delete communication Medium";
	
  	//Communication Template
	public static final String COMMUNICATION_TEMPLATE_UPDATE_ERROR = "Error in Update communication Template";
	public static final String COMMUNICATION_TEMPLATE_UPDATE_SUCCESS = "communication Template Updated Successfully";
	public static final String COMMUNICATION_TEMPLATE_ADDED = "communication Template Added Successfully";
	public static final String COMMUNICATION_TEMPLATE_ALREADY_EXISTS = "communication Template Aready Exist";
	public static final Object COMMUNICATION_TEMPLATE_DELETE_SUCCESS = "communication Template Deleted Successfully.";
	public static final String COMMUNICATION_TEMPLATE_DELETE_ERROR = "Error in Delete communication Template";
	
	//Common 
	public static final String VALIDATION_ERROR = "Please Enter Required Fields";

}
