/*
 * Mutable box for one ServiceUnit reference, null after the no-argument constructor.
 */
package TMPS;

public final class ServiceUnitHolder
{
    public ServiceUnit value;

    public ServiceUnitHolder()
    {
    }

    public ServiceUnitHolder(ServiceUnit value)
    {
        this.value = value;
    }
}
