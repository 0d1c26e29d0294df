/*
 * Reads named system parameters through the DAO and can split a comma-separated parameter value
 * into a list of fields. Template lookups use the single-value form to fetch stored query text.
 */
package com.vallario.communication.service.impl;

import com.vallario.communication.dao.ICommAppPropertiesDao;
import com.vallario.communication.service.ICommAppPropertiesService;
import com.vallario.communication.web.dto.SystemParamDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommAppPropertiesServiceImpl implements ICommAppPropertiesService {
	
	@Autowired
	private ICommAppPropertiesDao commAppPropertiesDao;
	
	/**
	 * Returns the empty string, not null, when the DAO finds no parameter, so callers can split or
	 * compare the result without a null check.
	 */
	public String getSystemParamValueByName(String paramName) {
		SystemParamDTO systemParamDTO = commAppPropertiesDao.getSystemParamValueByName(paramName);
		if(systemParamDTO!=null){
			return systemParamDTO.getParamValue();
		}
		return "";
	}

	@Override
	public List<String> getCommunicationFields(String fieldName) {
		
		List<String> fieldList = new ArrayList<>();
		String fieldValues = getSystemParamValueByName(fieldName);
		
		// String.split keeps inner empty entries and drops trailing ones, and values are not
		// trimmed: "a, b" gives "a" and " b". A missing parameter splits into a list holding one
		// empty string, not an empty list.
		for(String field : fieldValues.split(",")){
			fieldList.add(field);
		}
		
		return fieldList;
	}

}
