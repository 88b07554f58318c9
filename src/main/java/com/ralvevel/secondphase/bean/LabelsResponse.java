/*
 * Wraps a serializable list of LabelsListItemResponse with the inherited return code.
 */
package com.ralvevel.secondphase.bean;

import java.io.Serializable;
import java.util.List;

public class LabelsResponse extends BaseResponse implements Serializable
{
	private List<LabelsListItemResponse> pictures;

	/**
	 * Returns the field named pictures; getLabels and setLabels are its only accessors.
	 */
	public List<LabelsListItemResponse> getLabels()
	{
		return pictures;
	}

	public void setLabels(List<LabelsListItemResponse> pictures)
	{
		this.pictures = pictures;
	}
}
