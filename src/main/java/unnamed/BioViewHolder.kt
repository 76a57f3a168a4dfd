package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the store's about page (AdapterBioView): one bio entry.
 */
class BioViewHolder(val binding: ModelBioViewItemBinding) : RecyclerView.ViewHolder(binding.root)
