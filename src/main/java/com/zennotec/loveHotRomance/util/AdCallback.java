/*
 * Declares an interface with no methods or constants.
 */
package com.zennotec.loveHotRomance.util;

public interface AdCallback
{
}
