/*
 * Serializable summary value, label and color, passed through fragment arguments.
 */
package com.obvalin.model

import java.io.Serializable

data class DeliveryReport(var reportType:Int?=-1,var reportValue:String?=null,var reportLabel:String?=null,var reportValueColor:Int?=null):Serializable{

}
