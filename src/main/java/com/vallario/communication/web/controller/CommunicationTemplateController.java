/*
 * Spring MVC controller for the communication template screen. Each change action (add, edit,
 * delete) and the record lookup (update) ends by redirecting to /communicationTemplate/view,
 * passing message, is_success, commTemplate and action as flash attributes. The view handler
 * copies those values from the model into request attributes and reloads the lookup lists the page
 * needs. The detail handler renders a separate modal view that carries only the message template
 * text for one template.
 */
package com.vallario.communication.web.controller;

import com.vallario.communication.service.ICommAppPropertiesService;
import com.vallario.communication.service.ICommUtilityService;
import com.vallario.communication.service.ICommunicationLanguageService;
import com.vallario.communication.service.ICommunicationMediumService;
import com.vallario.communication.service.ICommunicationTemplateService;
import com.vallario.communication.web.dto.CommunicationTemplateDTO;
import com.vallario.event.common.utility.EventCategory;
import com.vallario.event.service.IEventService;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * This class handles all request from Communication Template Screen. Performs add edit delete etc.
 *
 */
@Controller
@RequestMapping(value = "communicationTemplate")
public class CommunicationTemplateController {
	
    private static final Logger LOGGER = LoggerFactory.getLogger(CommunicationTemplateController.class);

	@Autowired
	private ICommUtilityService communicationUtilityService;
	
	@Autowired
	private ICommunicationTemplateService communicationTemplateService;
	
	@Autowired
	private ICommunicationMediumService communicationMediumService;
	
	@Autowired
	private ICommunicationLanguageService communicationLanguageService;
	
	/**
	 * Supplies the option lists stored under the keys entityTypes and followupFrequencyType.
	 */
	@Autowired
	private ICommAppPropertiesService commAppPropertiesService;
	
    /**
     * Used only to load the events of the AUTOMATIC category for the page.
     */
    @Autowired
    private IEventService eventService;
	
	@RequestMapping(value = "/view", method = RequestMethod.GET)
	public ModelAndView view(HttpServletRequest request, HttpServletResponse response, Model model) {
		// The view name comes from the utility service, given the request and the base name
		// communicationTemplate.
		ModelAndView view = new ModelAndView(communicationUtilityService.getViewResolverName(request, "communicationTemplate"));
		// After a redirect, the flash attributes set by add, edit, delete or update appear in this
		// model. On a plain visit those keys are absent, so each get below yields null and the
		// request attribute is set to null.
		final Map<String, Object> requestMap = model.asMap();
		if(requestMap != null){
			request.setAttribute("message", requestMap.get("message"));
			request.setAttribute("is_success", requestMap.get("is_success"));
			request.setAttribute("commTemplate", requestMap.get("commTemplate"));
			request.setAttribute("action", requestMap.get("action"));
		}
		// The lists are reloaded on every render, so the page reflects changes made just before
		// the redirect.
		setRequestAttribute(request);
		return view;
	}
	
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public ModelAndView add(@ModelAttribute("communicationTemplate") CommunicationTemplateDTO communicationTemplate,
			RedirectAttributes redirectAttribute, HttpServletRequest request, HttpServletResponse response) {
		try {
			// A result of 1 is treated as inserted and 2 as a duplicate. Any other value, or an
			// exception, falls through to the generic add error below.
			int isInsert = communicationTemplateService.saveCommunicationTemplate(communicationTemplate);
			if (isInsert == 1) {
				redirectAttribute.addFlashAttribute("message", "Communication Template Added Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");
				return new ModelAndView("redirect:/communicationTemplate/view");
			} else if(isInsert == 2){
				redirectAttribute.addFlashAttribute("message", "Communication Template Already Exists.");
				redirectAttribute.addFlashAttribute("is_success", "failure");
				return new ModelAndView("redirect:/communicationTemplate/view");
			}			
		} catch (Exception e) {
        	// Only the exception's string form is written, because it is concatenated into the
        	// message rather than passed to the logger as a throwable.
        	LOGGER.error("Error in save Communication Template -->  " + e);
		}
		redirectAttribute.addFlashAttribute("message", "Error in Add Communication Template.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/communicationTemplate/view");
	}
	
	@RequestMapping(value = "/update", method = RequestMethod.GET)
	public ModelAndView update(@RequestParam(value = "id") String id,
			RedirectAttributes redirectAttribute, HttpServletRequest request, HttpServletResponse response, Model model) {
		// A null or empty id skips the lookup. That path sets only message, so is_success reaches
		// the view as null.
		if (StringUtils.isNotEmpty(id)) {
			// The template itself travels as a flash attribute. Together with action=update, the
			// view receives it under commTemplate.
			redirectAttribute.addFlashAttribute("commTemplate",
					communicationTemplateService.getCommunicationTemplateById(communicationUtilityService.convertStringToInt(id)));
			redirectAttribute.addFlashAttribute("action", "update");
			return new ModelAndView("redirect:/communicationTemplate/view");
		}else{
			redirectAttribute.addFlashAttribute("message", "Error in update Communication Template.");
			return new ModelAndView("redirect:/communicationTemplate/view");
		}
	}
	
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public ModelAndView edit(@ModelAttribute(value = "communicationTemplate") CommunicationTemplateDTO communicationTemplate,
			RedirectAttributes redirectAttribute, HttpServletRequest request, HttpServletResponse response) {
		try {
			int isUpdate = communicationTemplateService.updateCommunicationTemplate(communicationTemplate);
			// Any positive count counts as success here, whereas add needs exactly 1. Zero or a
			// negative result gets the update error message.
			if (isUpdate > 0) {
				redirectAttribute.addFlashAttribute("message", "Communication Template Updated Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");	
				return new ModelAndView("redirect:/communicationTemplate/view");
			}			
		} catch (Exception e) {
        	LOGGER.error("Error in update Communication Template -->  " + e);
		}
		redirectAttribute.addFlashAttribute("message", "Error in Update Communication Template.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/communicationTemplate/view");
	}
	
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public ModelAndView delete(@ModelAttribute(value = "communicationTemplate") CommunicationTemplateDTO communicationTemplate,
			RedirectAttributes redirectAttribute, HttpServletRequest request, HttpServletResponse response) {
		try {
			int isDelete = communicationTemplateService.deleteCommunicationTemplate(communicationTemplate);
			// As with edit, any positive count is success. Zero rows affected or an exception both
			// end in the delete error message.
			if (isDelete > 0) {
				redirectAttribute.addFlashAttribute("message", "Communication Template Deleted Successfully.");
				redirectAttribute.addFlashAttribute("is_success", "success");	
				return new ModelAndView("redirect:/communicationTemplate/view");
			}			
		} catch (Exception e) {
        	LOGGER.error("Error in delete Communication Template -->  " + e);
		}
		redirectAttribute.addFlashAttribute("message", "Error in delete Communication Template.");
		redirectAttribute.addFlashAttribute("is_success", "failure");
		return new ModelAndView("redirect:/communicationTemplate/view");
	}
	
    /**
     * The id is bound to an int, so a non-numeric path segment fails conversion before this method
     * runs.
     */
    @RequestMapping(value = "/detail/{id}", method = RequestMethod.POST)
    public ModelAndView detail(@PathVariable(value = "id") final int id, RedirectAttributes redirectAttribute,
            HttpServletRequest request, HttpServletResponse response) {
        final ModelAndView view = new ModelAndView(communicationUtilityService
                .getViewResolverName(request, "communicationTemplateModal"));

        try {
        	// If the lookup throws, the error is logged and the modal still renders, but without
        	// the commMessageTemplate attribute.
        	String messageTemplate = communicationTemplateService.getMessageTemplateDetail(id);		        	
            request.setAttribute("commMessageTemplate", messageTemplate);
        } catch (Exception e) {
            LOGGER.error("Error in Get Source Template Detail List -->  " + e);
        }
        return view;
    }
	
	/**
	 * Fills the six request attributes the template page reads. The event list is limited to the
	 * AUTOMATIC category, and two option lists are looked up by key from the properties service.
	 */
	private void setRequestAttribute(HttpServletRequest request){
		request.setAttribute("commTemplateList", communicationTemplateService.getCommunicationTemplate());
		request.setAttribute("commLanguageList", communicationLanguageService.getCommunicationLanguage());
		request.setAttribute("commMediumList", communicationMediumService.getCommunicationMedium());
        request.setAttribute("eventList", eventService.getEventByCategory(EventCategory.AUTOMATIC.getEventCategory()));
		request.setAttribute("entityTypes", commAppPropertiesService.getCommunicationFields("entityTypes"));
		request.setAttribute("followupFrequencyType", commAppPropertiesService.getCommunicationFields("followupFrequencyType"));
	}
}
