/*
 * REST controller mapped under /rest/communication/ajax; it holds only a logger and declares no
 * request handlers.
 */
package com.vallario.communication.web.rest.controller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * This class handles request for application AJAX calls.
 */

@RestController
@RequestMapping(value = "/rest/communication/ajax")
public class AjaxCommRestWebServiceController {

    private static final Logger LOGGER = LoggerFactory.getLogger(AjaxCommRestWebServiceController.class);
}
