/*
 * Mutable box for one OrderReq reference, null after the no-argument constructor.
 */
package TMPS;

public final class OrderReqHolder
{
    public OrderReq value;

    public OrderReqHolder()
    {
    }

    public OrderReqHolder(OrderReq value)
    {
        this.value = value;
    }
}
