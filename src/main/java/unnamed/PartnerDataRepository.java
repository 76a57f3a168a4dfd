/*
 * Wraps a PartnerDao with value semantics: two repositories are equal when their daos are equal,
 * and hashCode and toString delegate to the dao.
 */
package unnamed;

public final class PartnerDataRepository
{
    public final PartnerDao daoPartner;
    
    public PartnerDataRepository(final PartnerDao daoPartner) {
        this.daoPartner = daoPartner;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof PartnerDataRepository) {
            final PartnerDataRepository partnerDataRepository = (PartnerDataRepository)o;
            if (!java.util.Objects.equals(this.daoPartner, partnerDataRepository.daoPartner)) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Calls the dao directly, so it needs a non-null dao, while equals accepts null through
        // Objects.equals.
        return this.daoPartner.hashCode();
    }
    
    @Override
    public final String toString() {
        return "PartnerDataRepository(daoPartner=" + this.daoPartner + ")";
    }
}
