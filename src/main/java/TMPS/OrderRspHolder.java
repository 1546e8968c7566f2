/*
 * Mutable box for one OrderRsp reference, null after the no-argument constructor.
 */
package TMPS;

public final class OrderRspHolder
{
    public OrderRsp value;

    public OrderRspHolder()
    {
    }

    public OrderRspHolder(OrderRsp value)
    {
        this.value = value;
    }
}
