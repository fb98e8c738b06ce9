/*
 * Empty class declaring no fields or methods beyond the default constructor.
 */
package com.pelviria.domain.networking.loyalty.requests;

public class GetOrders
{
}
