/*
 * Base for the response beans here, holding one return_code string that is null until set.
 */
package com.ralvevel.secondphase.bean;

public class BaseResponse
{
    private String return_code;

    public String getReturn_code()
    {
        return return_code;
    }

    public void setReturn_code(String return_code)
    {
        this.return_code = return_code;
    }
}
